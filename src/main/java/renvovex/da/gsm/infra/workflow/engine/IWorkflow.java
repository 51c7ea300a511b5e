package renvovex.da.gsm.infra.workflow.engine;

import renvovex.da.gsm.infra.GSMException;
import renvovex.da.gsm.infra.workflow.data.AcaoData;
import renvovex.da.gsm.infra.workflow.data.EstadoData;
import renvovex.da.gsm.infra.workflow.data.PerfilData;
import renvovex.da.rh.colaborador.ColaboradorVO;

/**
 * Workflow queries by state, action and profile; the implementation signals missing map data with
 * GSMException.
 */
public interface IWorkflow {
	/**
	 * Decides the state reached when the given collaborator, holding the executor profiles,
	 * performs the action in the given state.
	 */
	EstadoData getProximoEstado (
			EstadoData estado,
			AcaoData acao, 
			PerfilData[] listaPerfilCorrente,
			ColaboradorVO executor, 
			PerfilData[] listaPerfilExecutor)
			throws GSMException;

	/* returns Array of Acao allowed for given Perfis
	 * @param estado
	 * @param listaPerfilExecutor
	 */
	AcaoData[] obterListaAcaoPorPerfilExecutor(EstadoData estado, 
			PerfilData[] listaPerfilExecutor) 
			throws GSMException;

	/* returns Array of Estado that are consulted by given Perfil
	 * @param listaPerfilConsulta
	 */		
	EstadoData[] obterListaEstadoPorPerfilConsulta(
			PerfilData[] listaPerfilConsulta)
			throws GSMException;

	/* returns Array of Estado that are executed for given Perfil
	 * @param listaPerfilExecutor
	 */	
	EstadoData[] obterListaEstadoPorPerfilExecutor(
			PerfilData[] listaPerfilExecutor)
			throws GSMException;
}
