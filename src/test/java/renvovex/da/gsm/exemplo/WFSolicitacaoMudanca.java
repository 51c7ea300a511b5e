/*
 * Defines a four-state change-request workflow and replaces the next-state rule so that the target
 * depends on the executor's profile. gerarWorkflow builds the whole graph from the id constants.
 * States, actions and profiles are matched by these ids, so the constants must stay in step with
 * the definition. getProximoEstado first checks that the profiles may run the action, then filters
 * the action's targets by profile and resolves the chosen id back to a state of the definition.
 */
package renvovex.da.gsm.exemplo;

import renvovex.da.gsm.infra.GSMException;
import renvovex.da.gsm.infra.workflow.data.AcaoData;
import renvovex.da.gsm.infra.workflow.data.EstadoAlvoData;
import renvovex.da.gsm.infra.workflow.data.EstadoData;
import renvovex.da.gsm.infra.workflow.data.PerfilData;
import renvovex.da.gsm.infra.workflow.data.WorkflowData;
import renvovex.da.gsm.infra.workflow.engine.WFWorkflow;
import renvovex.da.rh.colaborador.ColaboradorVO;

/**
 * Workflow de uma solicitação de mudança, escrito como um chamador da biblioteca o escreve.
 * Aberta -Enviar-> Em aprovação (ou direto Em execução, quando o gestor envia);
 * Em aprovação -Aprovar-> Em execução, -Reprovar-> Encerrada; Em execução -Concluir-> Encerrada.
 */
public class WFSolicitacaoMudanca extends WFWorkflow {
	private static final long serialVersionUID = 1L;

	/**
	 * The ids matter only as keys: a profile, state or action built elsewhere with the same number
	 * matches the one in the definition.
	 */
	public static final int PERFIL_SOLICITANTE = 1;
	public static final int PERFIL_GESTOR = 2;
	public static final int PERFIL_EXECUTOR = 3;

	public static final int ESTADO_ABERTA = 1;
	public static final int ESTADO_EM_APROVACAO = 2;
	public static final int ESTADO_EM_EXECUCAO = 3;
	public static final int ESTADO_ENCERRADA = 4;

	public static final int ACAO_ENVIAR = 1;
	public static final int ACAO_APROVAR = 2;
	public static final int ACAO_REPROVAR = 3;
	public static final int ACAO_CONCLUIR = 4;

	/**
	 * Each state lists the profiles that may consult it and its actions, and each action's targets
	 * pair a next state with the profile allowed to reach it. The closed state gets null actions,
	 * and the tests expect asking for its actions to fail with GSMException.
	 */
	protected WorkflowData gerarWorkflow() {
		PerfilData solicitante = new PerfilData(PERFIL_SOLICITANTE);
		PerfilData gestor = new PerfilData(PERFIL_GESTOR);
		PerfilData executor = new PerfilData(PERFIL_EXECUTOR);
		PerfilData[] todos = new PerfilData[] {solicitante, gestor, executor};

		WorkflowData workflow = new WorkflowData("SOLICITACAO_MUDANCA");
		workflow.setListaEstados(new EstadoData[] {
			novoEstado(ESTADO_ABERTA, new PerfilData[] {solicitante, gestor}, new AcaoData[] {
				novaAcao(ACAO_ENVIAR, "Enviar", new EstadoAlvoData[] {
					new EstadoAlvoData(ESTADO_EM_APROVACAO, solicitante),
					new EstadoAlvoData(ESTADO_EM_EXECUCAO, gestor)})}),
			novoEstado(ESTADO_EM_APROVACAO, new PerfilData[] {solicitante, gestor}, new AcaoData[] {
				novaAcao(ACAO_APROVAR, "Aprovar", new EstadoAlvoData[] {new EstadoAlvoData(ESTADO_EM_EXECUCAO, gestor)}),
				novaAcao(ACAO_REPROVAR, "Reprovar", new EstadoAlvoData[] {new EstadoAlvoData(ESTADO_ENCERRADA, gestor)})}),
			novoEstado(ESTADO_EM_EXECUCAO, todos, new AcaoData[] {
				novaAcao(ACAO_CONCLUIR, "Concluir", new EstadoAlvoData[] {new EstadoAlvoData(ESTADO_ENCERRADA, executor)})}),
			novoEstado(ESTADO_ENCERRADA, todos, null)});
		return workflow;
	}

	/**
	 * O próximo estado é o alvo da ação cujo executor é o primeiro dos perfis do executor que a pode
	 * executar.
	 */
	public EstadoData getProximoEstado(EstadoData estado, AcaoData acao, PerfilData[] listaPerfilCorrente,
			ColaboradorVO executor, PerfilData[] listaPerfilExecutor) throws GSMException {
		if (!isExecutor(estado, acao, listaPerfilExecutor)) {
			throw new GSMException("Workflow - Os perfis do executor n\u00e3o podem executar a A\u00e7\u00e3o corrente");
		}
		EstadoAlvoData[] listaEstadoAlvo = obterListaEstadoAlvoPorAcao(estado, acao);
		EstadoAlvoData[] listaEstadoAlvoPerfil = new EstadoAlvoData[0];
		// The loop stops at the first executor profile that has a matching target, so profile
		// order decides ties. For Aberta and Enviar with profiles {gestor}, the targets (2,
		// solicitante) and (3, gestor) narrow to 3.
		for (int i = 0; i < listaPerfilExecutor.length && listaEstadoAlvoPerfil.length == 0; i++) {
			listaEstadoAlvoPerfil = obterEstadoAlvoPorPerfilExecutor(listaEstadoAlvo, listaPerfilExecutor[i]);
		}
		// The target carries only an id, so the state is looked up again to return the one from
		// the definition.
		return obterEstadoDataPorID(listaEstadoAlvoPerfil[0].getId_estado());
	}

	private static EstadoData novoEstado(int id_estado, PerfilData[] listaPerfilConsulta, AcaoData[] listaAcao) {
		EstadoData estado = new EstadoData(id_estado);
		estado.setListaPerfilConsulta(listaPerfilConsulta);
		estado.setListaAcao(listaAcao);
		return estado;
	}

	private static AcaoData novaAcao(int id_acao, String ds_acao, EstadoAlvoData[] listaEstadoAlvo) {
		AcaoData acao = new AcaoData(id_acao);
		acao.setDs_acao(ds_acao);
		acao.setListaEstadoAlvo(listaEstadoAlvo);
		return acao;
	}
}
