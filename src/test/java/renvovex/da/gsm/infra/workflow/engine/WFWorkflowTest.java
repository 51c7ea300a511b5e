/*
 * Tests the sample change-request workflow as obtained from WFFactory. It covers state lists by
 * consulting and executing profile, actions per state, next-state choice per executor profile and
 * the ordering of state targets. Each test gets its own factory-built instance, and helpers wrap
 * single profile ids and render state lists as space-separated ids.
 */
package renvovex.da.gsm.infra.workflow.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static renvovex.da.gsm.exemplo.WFSolicitacaoMudanca.*;

import java.util.Arrays;

import org.junit.Test;

import renvovex.da.gsm.exemplo.SolicitacaoMudanca;
import renvovex.da.gsm.infra.GSMException;
import renvovex.da.gsm.infra.workflow.data.AcaoData;
import renvovex.da.gsm.infra.workflow.data.EstadoAlvoData;
import renvovex.da.gsm.infra.workflow.data.EstadoData;
import renvovex.da.gsm.infra.workflow.data.PerfilData;
import renvovex.da.rh.colaborador.ColaboradorVO;

/**
 * O workflow de exemplo, obtido pela fábrica como um chamador o obtém.
 */
public class WFWorkflowTest {
	private IWorkflow workflow = WFFactory.factoryMethod(new SolicitacaoMudanca());

	private static PerfilData[] perfis(int id_perfil) {
		return new PerfilData[] {new PerfilData(id_perfil)};
	}

	private static String ids(EstadoData[] listaEstado) {
		String ids = "";
		for (int i = 0; i < listaEstado.length; i++) {
			ids += listaEstado[i].getId_estado() + " ";
		}
		return ids.trim();
	}

	/**
	 * Passes the same one-profile list as both the current and the executor profiles; the
	 * collaborator is an empty value.
	 */
	private EstadoData proximoEstado(int id_estado, int id_acao, int id_perfil) throws GSMException {
		return workflow.getProximoEstado(new EstadoData(id_estado), new AcaoData(id_acao), perfis(id_perfil),
				new ColaboradorVO(), perfis(id_perfil));
	}

	@Test
	public void fabricaInicializaOMapaEstadosPorPerfilConsulta() throws Exception {
		// Only Em execução and Encerrada list the executor for consultation.
		assertEquals("3 4", ids(workflow.obterListaEstadoPorPerfilConsulta(perfis(PERFIL_EXECUTOR))));
	}

	@Test
	public void acoesPorPerfilExecutor() throws Exception {
		AcaoData[] listaAcao = workflow.obterListaAcaoPorPerfilExecutor(new EstadoData(ESTADO_EM_APROVACAO), perfis(PERFIL_GESTOR));
		assertEquals(2, listaAcao.length);
		assertEquals(ACAO_APROVAR, listaAcao[0].getId_acao());
		assertEquals(ACAO_REPROVAR, listaAcao[1].getId_acao());
		assertEquals(0, workflow.obterListaAcaoPorPerfilExecutor(new EstadoData(ESTADO_EM_APROVACAO), perfis(PERFIL_SOLICITANTE)).length);
		try {
			// Encerrada is defined with null actions, and the lookup is expected to reject it
			// rather than return an empty list.
			workflow.obterListaAcaoPorPerfilExecutor(new EstadoData(ESTADO_ENCERRADA), perfis(PERFIL_GESTOR));
			fail("estado sem acoes");
		} catch (GSMException e) {
		}
	}

	@Test
	public void estadosPorPerfilExecutorPulamEstadoSemAcoes() throws Exception {
		// The manager consults all four states but has actions only in 1 and 2; state 3 has only
		// an executor action and state 4 has none.
		assertEquals("1 2", ids(workflow.obterListaEstadoPorPerfilExecutor(perfis(PERFIL_GESTOR))));
		assertEquals("3", ids(workflow.obterListaEstadoPorPerfilExecutor(perfis(PERFIL_EXECUTOR))));
	}

	@Test
	public void proximoEstadoPeloPerfilDoExecutor() throws Exception {
		assertEquals(ESTADO_EM_APROVACAO, proximoEstado(ESTADO_ABERTA, ACAO_ENVIAR, PERFIL_SOLICITANTE).getId_estado());
		assertEquals(ESTADO_EM_EXECUCAO, proximoEstado(ESTADO_ABERTA, ACAO_ENVIAR, PERFIL_GESTOR).getId_estado());
		try {
			// Enviar targets only solicitante and gestor, so the executor profile is refused.
			proximoEstado(ESTADO_ABERTA, ACAO_ENVIAR, PERFIL_EXECUTOR);
			fail("perfil que nao executa a acao");
		} catch (GSMException e) {
		}
		try {
			proximoEstado(99, ACAO_ENVIAR, PERFIL_SOLICITANTE);
			fail("estado desconhecido");
		} catch (GSMException e) {
			// This message is not the one getProximoEstado throws for a refused profile, so the
			// unknown state is reported by a different check.
			assertTrue(e.getMessage().startsWith("Workflow - Estado corrente"));
		}
	}

	@Test
	public void estadoAlvoOrdenaPorPerfilExecutorDecrescente() {
		EstadoAlvoData[] lista = new EstadoAlvoData[] {new EstadoAlvoData(10, new PerfilData(1)),
				new EstadoAlvoData(30, new PerfilData(3)), new EstadoAlvoData(20, new PerfilData(2))};
		// EstadoAlvoData sorts by profile id in descending order, so profiles 3, 2 and 1 bring
		// targets 30, 20 and 10 to the front in that order.
		Arrays.sort(lista);
		assertEquals(30, lista[0].getId_estado());
		assertEquals(20, lista[1].getId_estado());
		assertEquals(10, lista[2].getId_estado());
	}
}
