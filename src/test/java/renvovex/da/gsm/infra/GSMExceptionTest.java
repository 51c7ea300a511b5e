/*
 * Checks that merely constructing a GSMException writes one ERROR line, tagged with the module, to
 * the business-layer logger.
 */
package renvovex.da.gsm.infra;

import static org.junit.Assert.assertEquals;

import java.io.StringWriter;

import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;

public class GSMExceptionTest {
	@Test
	public void registraUmaLinhaErroComAMarcaDoModulo() {
		Logger logFile = GSMLogger.getInstance(GSMLogger.CAMADA_NEGOCIO).getLogFile();
		StringWriter saida = new StringWriter();
		WriterAppender appender = new WriterAppender(new PatternLayout("%p %m%n"), saida);
		logFile.addAppender(appender);
		try {
			new GSMException("erro");
		} finally {
			// The logger is shared by name, so the capture appender must come off even if
			// construction fails.
			logFile.removeAppender(appender);
		}
		assertEquals("ERROR [GSM] erro" + System.getProperty("line.separator"), saida.toString());
	}
}
