/*
 * Stand-in for AppLogger of the maker's util library, which cannot be had here: only the members
 * that GSMLogger uses, over the real log4j.
 */
package renvovex.util.log;

import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;

public class AppLogger {
	public static final String CAMADA_WEB = "WEB";
	public static final String CAMADA_NEGOCIO = "NEGOCIO";

	private Logger logFile;

	/**
	 * Usa o logger do log4j chamado "sistema.camada" (ex.: GSM.NEGOCIO), que escreve no console.
	 * O log4j devolve sempre o mesmo logger para um nome, por isso o appender só é acrescentado
	 * quando ele ainda não tem nenhum.
	 */
	public AppLogger(String sistema, String camada) {
		logFile = Logger.getLogger(sistema + "." + camada);
		if (!logFile.getAllAppenders().hasMoreElements()) {
			logFile.addAppender(new ConsoleAppender(new PatternLayout("%d %-5p [%c] %m%n")));
		}
	}

	public Logger getLogFile() {
		return logFile;
	}
}
