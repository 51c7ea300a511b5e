/*
 * Stand-in for AppException of the maker's util library, which cannot be had here: the three
 * constructors that GSMException calls.
 */
package renvovex.util.exceptions;

import renvovex.util.log.AppLogger;

public class AppException extends Exception {
	private static final long serialVersionUID = 1L;

	public AppException(AppLogger logger, String modulo, String erro, Exception causa) {
		super(erro, causa);
		registrarErro(logger, modulo);
	}
	public AppException(AppLogger logger, String modulo, Exception causa) {
		super(causa);
		registrarErro(logger, modulo);
	}
	public AppException(AppLogger logger, String modulo, String erro) {
		super(erro);
		registrarErro(logger, modulo);
	}

	/**
	 * Escreve uma linha ERROR com a marca do módulo (ex.: "[GSM] ...") e a causa, quando houver.
	 */
	private void registrarErro(AppLogger logger, String modulo) {
		logger.getLogFile().error("[" + modulo + "] " + getMessage(), getCause());
	}
}
