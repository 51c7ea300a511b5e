/*
 * Implemented by requests that provide the WFWorkflow governing their processing.
 */
package renvovex.da.gsm.infra.workflow.engine;

public interface IWFSolicitacao {
	public abstract WFWorkflow getWFWorkflow();
}
