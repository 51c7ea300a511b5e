package renvovex.da.gsm.infra.workflow.engine;

import renvovex.da.gsm.infra.GSMException;
import renvovex.da.gsm.infra.workflow.data.AcaoData;
import renvovex.da.gsm.infra.workflow.data.EstadoAlvoData;
import renvovex.da.gsm.infra.workflow.data.EstadoData;
import renvovex.da.gsm.infra.workflow.data.PerfilData;
import renvovex.da.gsm.infra.workflow.data.WorkflowData;
import renvovex.da.rh.colaborador.ColaboradorVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Base class that answers queries over the map built by gerarWorkflow; subclasses define the map
 * and the transition rule.
 */
public abstract class WFWorkflow implements IWorkflow, Serializable{
	private static final long serialVersionUID = 1L;
	
	protected WorkflowData workflowData;
	
	public abstract EstadoData getProximoEstado(
				EstadoData estado, 
				AcaoData acao,
				PerfilData[] listaPerfilCorrente,
				ColaboradorVO executor, 
				PerfilData[] listaPerfilExecutor
			) throws GSMException;
	
	/**
	 * Called once per factory call; the returned map must contain a state array.
	 */
	protected abstract WorkflowData gerarWorkflow();

	/**
	 * Package-private so that only WFFactory, or code in this package, triggers initialization.
	 */
	void inicializaWorkflow() {
		this.workflowData = this.gerarWorkflow();
	}
	
	/**
	 * Retorna a lista de Perfil que pode EXECUTAR uma determinada Ação em um Estado
	 * 
	 * @param estado Estado em análise
	 * @param acao Ação em análise
	 * @return
	 * @throws GSMException
	 */
	protected PerfilData[] obterListaPerfilExecutorPorAcao(EstadoData estado, AcaoData acao) throws GSMException{
		List listaPerfis = new ArrayList();
		// Throws already when the action has no targets, so the else branch below is only a
		// safeguard.
		EstadoAlvoData[] listaEstadoAlvo = obterListaEstadoAlvoPorAcao(estado, acao);
		if (listaEstadoAlvo != null &&
			listaEstadoAlvo.length > 0){
				for (int i=0; i < listaEstadoAlvo.length; i++){
					// A profile that executes several targets is added once for each target, so
					// duplicates can appear.
					listaPerfis.add(listaEstadoAlvo[i].getExecutor());
				}
				PerfilData[] listaPerfilAux = new PerfilData[listaPerfis.size()];
				return (PerfilData[])listaPerfis.toArray(listaPerfilAux);
		} else {
			throw new GSMException("Workflow - N\ufffdo h\ufffd uma lista de executores para a A\ufffd\ufffdo corrente");
		}
	}
	
	/**
	 * Retorna a lista de Estados que podem ser alvos a partir de uma determinada Ação
	 * 
	 * @param estado Estado em análise
	 * @param acao Ação em análise
	 * @return
	 * @throws GSMException
	 */
	protected EstadoAlvoData[] obterListaEstadoAlvoPorAcao(EstadoData estado, AcaoData acao) throws GSMException{
		// Only the ids of the arguments are used; the action is re-read from the map, so stale
		// copies held by callers are fine.
		AcaoData acaoCorrente = obterAcaoDataPorID(estado.getId_estado(), acao.getId_acao());
		if (acaoCorrente != null &&
			acaoCorrente.getListaEstadoAlvo() != null &&
			acaoCorrente.getListaEstadoAlvo().length > 0){
			return acaoCorrente.getListaEstadoAlvo();
		} else {
			throw new GSMException("Workflow - N\ufffdo h\ufffd uma lista de estados alvo para a A\ufffd\ufffdo corrente");
		}		
	}
	
	
	/**
	 * Retorna a lista de Ações para uma determinada EstadoData
	 * 
	 * @param estado Estado em análise
	 * @return
	 * @throws GSMException
	 */
	protected AcaoData[] obterListaAcaoPorEstado(EstadoData estado)
			throws GSMException {
		// Resolves by id against the map, so lists carried by the caller's EstadoData are ignored.
		EstadoData estadoCorrente = obterEstadoDataPorID(estado.getId_estado());
		if (estadoCorrente != null &&
			estadoCorrente.getListaAcao() != null &&
			estadoCorrente.getListaAcao().length > 0) {
			return estadoCorrente.getListaAcao();
		} else {
			throw new GSMException("Workflow - N\ufffdo h\ufffd uma lista de a\ufffd\ufffdes para o Estado corrente");
		}
	}
		
	/**
	 * Retorna a lista de Perfil que tem acesso a uma determinada EstadoData
	 * 
	 * @param estado Estado em análise
	 * @return
	 * @throws GSMException
	 */
	protected PerfilData[] obterListaPerfilConsultaPorEstado(EstadoData estado)
			throws GSMException {
		// Throws both when the state is missing and when it has no viewer profiles.
		EstadoData estadoCorrente = obterEstadoDataPorID(estado.getId_estado());
		if (estadoCorrente != null &&
			estadoCorrente.getListaPerfilConsulta() != null &&
			estadoCorrente.getListaPerfilConsulta().length > 0) {
			return estadoCorrente.getListaPerfilConsulta();
		} else {
			throw new GSMException("Workflow - N\ufffdo h\ufffd uma lista de perfis de consulta para o Estado corrente");
		}
	}

	/**
	 * Verifica se algum dos Perfis é executor de uma ação em um dado estado
	 * 
	 * @param estado Estado em análise
	 * @param acao Ação em análise
	 * @param listaPerfil perfis em análise
	 * @return
	 * @throws GSMException
	 */
	protected boolean isExecutor(EstadoData estado, AcaoData acao, PerfilData[] listaPerfil)
			throws GSMException {
		boolean isExecutor = false;
		// Throws when the action has no targets, instead of answering false.
		PerfilData[] listaPerfilExecutorAcao = obterListaPerfilExecutorPorAcao(estado, acao);
		for (int i = 0; i < listaPerfilExecutorAcao.length; i++) {
			for (int j = 0; j < listaPerfil.length; j++) {
				// Profiles match by id only, never by object identity.
				if (listaPerfil[j].getId_perfil() == listaPerfilExecutorAcao[i].getId_perfil()) {
					isExecutor = true;
					return isExecutor;
				}
			}
		}
		return isExecutor;
	}

	/* returns Array of Acao allowed for given Perfil
	 * @param listaPerfil
	 */
	public AcaoData[] obterListaAcaoPorPerfilExecutor(EstadoData estado, PerfilData[] listaPerfil)
			throws GSMException {
		AcaoData[] listaAcao;
		List listaAcoesAux = new ArrayList();
		// Throws if the state has no actions at all; an empty array comes back only when actions
		// exist but none are allowed for these profiles.
		listaAcao = obterListaAcaoPorEstado(estado);
		for (int i = 0; i < listaAcao.length; i++) {
			if (isExecutor(estado, listaAcao[i], listaPerfil)) {
				listaAcoesAux.add(listaAcao[i]);
			}
		}
		listaAcao = new AcaoData[listaAcoesAux.size()];
		listaAcao = (AcaoData[]) listaAcoesAux.toArray(listaAcao);
		return listaAcao;
	}

	/* returns Array of Estado that are consulted by given Perfil
	 * @param listaPerfil
	 */
	public EstadoData[] obterListaEstadoPorPerfilConsulta(PerfilData[] listaPerfil)
			throws GSMException {
		List listaEstadosAux = new ArrayList();
		// Each state is added at most once, as soon as any of its viewer profiles matches one
		// given.
		for (int i = 0; i < workflowData.getListaEstados().length; i++) {
			boolean adicionouEstado = false;
			EstadoData estadoCorrente = workflowData.getListaEstados()[i];
			
			PerfilData[] listaPerfilConsultaEstado = estadoCorrente.getListaPerfilConsulta();
			// A state with a null viewer list throws NullPointerException here.
			for (int j = 0; j < listaPerfilConsultaEstado.length && !adicionouEstado; j++) {
				for (int k = 0; k < listaPerfil.length && !adicionouEstado; k++) {
					if (listaPerfil[k].getId_perfil() == listaPerfilConsultaEstado[j].getId_perfil()) {
						listaEstadosAux.add(estadoCorrente);
						adicionouEstado = true;
					}
				}
			}
		}
		EstadoData[] listaEstadoData = new EstadoData[listaEstadosAux.size()];
		listaEstadoData = (EstadoData[]) listaEstadosAux.toArray(listaEstadoData);
		return listaEstadoData;
	}

	/* returns Array of Estado that are executed for given Perfil
	 * @param listaPerfil
	 */
	public EstadoData[] obterListaEstadoPorPerfilExecutor(PerfilData[] listaPerfil)
			throws GSMException {
		List listaEstadosAux = new ArrayList();
		for (int i = 0; i < workflowData.getListaEstados().length; i++) {
			boolean adicionouEstado = false;
			EstadoData estadoCorrente = workflowData.getListaEstados()[i];
			
			// States without actions are skipped, but an action whose target list is null throws
			// inside the loop.
			if(	estadoCorrente.getListaAcao() != null){
					for (int j = 0; j < estadoCorrente.getListaAcao().length && !adicionouEstado; j++) {
						AcaoData acaoCorrente = estadoCorrente.getListaAcao()[j];
						for (int k = 0; k < acaoCorrente.getListaEstadoAlvo().length && !adicionouEstado; k++) {
							for (int w = 0; w < listaPerfil.length && !adicionouEstado; w++) {
								if (listaPerfil[w].getId_perfil() == acaoCorrente.getListaEstadoAlvo()[k].getExecutor().getId_perfil()) {
									listaEstadosAux.add(estadoCorrente);
									adicionouEstado = true;
								}
							}
						}
					}
				}
		}
		EstadoData[] listaEstadoData = new EstadoData[listaEstadosAux.size()];
		listaEstadoData = (EstadoData[]) listaEstadosAux.toArray(listaEstadoData);
		return listaEstadoData;
	}

	/**
	 * Obter EstadoData do mapa de Workflow por ID
	 * 
	 * @param idEstado
	 * @return
	 * @throws GSMException
	 */
	protected EstadoData obterEstadoDataPorID(int idEstado)throws GSMException {
		// Linear scan; the first state with a matching id wins, so duplicate ids shadow later
		// entries.
		for (int i = 0; i < workflowData.getListaEstados().length; i++) {
			if (workflowData.getListaEstados()[i].getId_estado() == idEstado) {
				return workflowData.getListaEstados()[i];
			}
		}
		throw new GSMException("Workflow - Estado corrente n\ufffdo localizado");
	}
	
	/**
	 * Obter AcaoData do mapa de Workflow
	 * 
	 * @param idEstado
	 * @param idAcao
	 * @return
	 * @throws GSMException
	 */
	protected AcaoData obterAcaoDataPorID(int idEstado, int idAcao)throws GSMException {
		EstadoData estadoCorrente = obterEstadoDataPorID(idEstado);
		if (estadoCorrente.getListaAcao() != null && estadoCorrente.getListaAcao().length > 0){
			for (int i = 0; i < estadoCorrente.getListaAcao().length; i++) {
				if (estadoCorrente.getListaAcao()[i].getId_acao() == idAcao) {
					return estadoCorrente.getListaAcao()[i];
				}
			}
		}
		// The same message is raised whether the state has no actions or just lacks this action
		// id.
		throw new GSMException("Workflow - N\ufffdo h\ufffd uma lista de a\ufffd\ufffdes para o Estado corrente");
	}

	/**
	 * Null input gives an empty array, never null; targets whose executor is null throw.
	 */
	protected EstadoAlvoData[] obterEstadoAlvoPorPerfilExecutor (EstadoAlvoData[] listaEstadoAlvo, PerfilData perfil){
		List listaEstadoAlvoAux = new ArrayList();
			if (listaEstadoAlvo != null){
				for (int i=0; i < listaEstadoAlvo.length; i++){
					if (listaEstadoAlvo[i].getExecutor().getId_perfil() == perfil.getId_perfil())
						listaEstadoAlvoAux.add(listaEstadoAlvo[i]);
				}
			}
			EstadoAlvoData[] estadoAlvoDataArray = new EstadoAlvoData[listaEstadoAlvoAux.size()];
			estadoAlvoDataArray = (EstadoAlvoData[])listaEstadoAlvoAux.toArray(estadoAlvoDataArray);
		return estadoAlvoDataArray;
	}
	
	/**
	 * Returns the element of the list, not the searched object, matched by id; null when not found
	 * or when the inputs are null or empty.
	 */
	protected PerfilData obterPerfilPorID(PerfilData[] listaPerfil, PerfilData perfilBuscado) {
		if (listaPerfil != null &&
			listaPerfil.length > 0 &&
			perfilBuscado != null){			
				for (int i=0; i<listaPerfil.length; i++){
					if (listaPerfil[i].getId_perfil() == perfilBuscado.getId_perfil())
						return listaPerfil[i];
				}
		}
		return null;		
	}	
}
