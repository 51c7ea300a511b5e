package renvovex.da.gsm.infra.workflow.engine;

/**
 * This is the factory that 
 * obtains and initializes the <code>WFWorkflow</code>
 * of a given request
 */
public class WFFactory {
	/**
	 * Builds the workflow map before returning it, so callers never see a workflow with an unset
	 * map; a null request or workflow throws.
	 */
	public static IWorkflow factoryMethod(IWFSolicitacao solicitacao) {
		WFWorkflow wfWorkflow = solicitacao.getWFWorkflow();
		wfWorkflow.inicializaWorkflow();
		return wfWorkflow;
	}
}
