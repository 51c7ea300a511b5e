/*
 * Runs the sample change-request workflow through the factory and prints what the manager profile
 * may do and see. It then round-trips an attachment through a temporary folder. The workflow part
 * only reads the definition. The attachment part must write before it reads, sizes and removes the
 * same path, and the folder is deleted last.
 */
package renvovex.da.gsm.exemplo;

import renvovex.da.gsm.infra.anexo.AnexoUtils;
import renvovex.da.gsm.infra.workflow.data.AcaoData;
import renvovex.da.gsm.infra.workflow.data.EstadoData;
import renvovex.da.gsm.infra.workflow.data.PerfilData;
import renvovex.da.gsm.infra.workflow.engine.IWorkflow;
import renvovex.da.gsm.infra.workflow.engine.WFFactory;
import renvovex.da.rh.colaborador.ColaboradorVO;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

/**
 * Exemplo de uso da biblioteca: consulta o workflow de uma solicitação de mudança e guarda, lê e
 * remove um anexo numa pasta temporária.
 */
public class Exemplo {
	public static void main(String[] args) throws Exception {
		IWorkflow workflow = WFFactory.factoryMethod(new SolicitacaoMudanca());
		PerfilData[] gestor = new PerfilData[] {new PerfilData(WFSolicitacaoMudanca.PERFIL_GESTOR)};
		EstadoData emAprovacao = new EstadoData(WFSolicitacaoMudanca.ESTADO_EM_APROVACAO);

		// For the manager in the approval state the tests expect Aprovar then Reprovar, so this
		// prints " Aprovar Reprovar".
		AcaoData[] listaAcao = workflow.obterListaAcaoPorPerfilExecutor(emAprovacao, gestor);
		System.out.print("Acoes do gestor em aprovacao:");
		for (int i = 0; i < listaAcao.length; i++) {
			System.out.print(" " + listaAcao[i].getDs_acao());
		}
		System.out.println();
		// The manager is listed for consultation in all four states, so this line shows 1 2 3 4;
		// the tests expect only 1 2 for execution.
		imprimirEstados("Estados que o gestor consulta:", workflow.obterListaEstadoPorPerfilConsulta(gestor));
		imprimirEstados("Estados em que o gestor executa:", workflow.obterListaEstadoPorPerfilExecutor(gestor));
		// Approving as manager first checks that the manager may run Aprovar here, then keeps the
		// target tied to the manager profile, so 3 is printed.
		EstadoData proximo = workflow.getProximoEstado(emAprovacao, new AcaoData(WFSolicitacaoMudanca.ACAO_APROVAR),
				gestor, new ColaboradorVO(), gestor);
		System.out.println("Proximo estado ao aprovar: " + proximo.getId_estado());

		File pasta = Files.createTempDirectory("gsm-anexo").toFile();
		String nomeAnexo = AnexoUtils.converterCaracteresEspeciais("  Relat\u00f3rio de Mudan\u00e7a.txt ");
		String pathAnexo = new File(pasta, nomeAnexo).getPath();
		AnexoUtils.persistirAnexo(pathAnexo, new ByteArrayInputStream("Plano da mudanca".getBytes("UTF-8")));
		ByteArrayOutputStream conteudo = (ByteArrayOutputStream) AnexoUtils.obterAnexo(pathAnexo, new ByteArrayOutputStream());
		System.out.println("Anexo " + nomeAnexo + " (" + AnexoUtils.obterContentTypeAnexo(nomeAnexo) + ", "
				+ AnexoUtils.obterTamanhoAnexo(pathAnexo) + " bytes): " + conteudo.toString("UTF-8"));
		System.out.println("Anexo removido: " + AnexoUtils.removerAnexo(pathAnexo));
		// File.delete removes a directory only when it is empty, which holds once the attachment
		// has been removed.
		pasta.delete();
	}

	private static void imprimirEstados(String titulo, EstadoData[] listaEstado) {
		System.out.print(titulo);
		for (int i = 0; i < listaEstado.length; i++) {
			System.out.print(" " + listaEstado[i].getId_estado());
		}
		System.out.println();
	}
}
