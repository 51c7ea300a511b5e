/*
 * Exceptions for the GSM module: each constructor passes the business-layer GSMLogger and the
 * module tag "GSM" to AppException, together with an error message, a cause, or both.
 */
package renvovex.da.gsm.infra;

import renvovex.util.exceptions.AppException;

import java.io.Serializable;

/** 
 ** Definição da classe GSMException
 *
 ** Herda do tipo renvovex.util.exceptions.AppException
 *
 */

public class GSMException extends AppException implements Serializable{
        public GSMException(String erro, Exception ee) { super(GSMLogger.getInstance(GSMLogger.CAMADA_NEGOCIO), "GSM", erro, ee); }
        public GSMException(Exception ee) { super(GSMLogger.getInstance(GSMLogger.CAMADA_NEGOCIO), "GSM", ee); }
        public GSMException(String erro) { super(GSMLogger.getInstance(GSMLogger.CAMADA_NEGOCIO), "GSM", erro); }
}
