package renvovex.da.gsm.exemplo;

import renvovex.da.gsm.infra.workflow.engine.IWFSolicitacao;
import renvovex.da.gsm.infra.workflow.engine.WFWorkflow;

/**
 * Uma solicitação de mudança, que entrega à biblioteca o workflow que a governa.
 */
public class SolicitacaoMudanca implements IWFSolicitacao {
	/**
	 * Returns a new workflow on every call.
	 */
	public WFWorkflow getWFWorkflow() {
		return new WFSolicitacaoMudanca();
	}
}
