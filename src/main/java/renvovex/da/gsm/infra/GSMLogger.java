/*
 * Logger for the GSM module, built per layer through AppLogger; getInstance hands out a logger
 * whose log file is set to record every level.
 */
package renvovex.da.gsm.infra;

import renvovex.util.log.AppLogger;

import java.io.Serializable;

import org.apache.log4j.Level;

/** 
 ** Definição da classe GSMLogger
 *
 ** Herda do tipo renvovex.util.log.AppLogger
 *
 */
public class GSMLogger extends AppLogger implements Serializable{
	public GSMLogger(String camada){
		super("GSM", camada);
	}
	
	public static GSMLogger getInstance(String camada){
		GSMLogger instance = null;
		GSMLogger instanceWeb = null;	
		// Only the web layer value gets a web logger; any other value yields a business-layer
		// logger, and a null value throws NullPointerException on equals.
		if(camada.equals(CAMADA_WEB)){
			if (instanceWeb == null){
				instanceWeb = new GSMLogger(CAMADA_WEB);
				instanceWeb.getLogFile().setLevel(Level.ALL);
				return instanceWeb;
			}			
		}		
		else if (instance == null){
			instance = new GSMLogger(CAMADA_NEGOCIO);
		}
		instance.getLogFile().setLevel(Level.ALL);
		return instance;
	}
}
