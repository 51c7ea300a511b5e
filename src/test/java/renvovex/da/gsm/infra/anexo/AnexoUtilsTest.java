/*
 * Exercises AnexoUtils against a temporary folder: a write, size, read and delete round trip, null
 * arguments, content types by extension and file-name cleanup.
 */
package renvovex.da.gsm.infra.anexo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AnexoUtilsTest {
	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	@Test
	public void guardaLeERemoveAnexo() throws Exception {
		String path = new File(pasta.getRoot(), "nota.txt").getPath();
		assertTrue(AnexoUtils.persistirAnexo(path, new ByteArrayInputStream("conteudo".getBytes("UTF-8"))));
		// "conteudo" is eight ASCII characters, so it is eight bytes in UTF-8.
		assertEquals(8L, AnexoUtils.obterTamanhoAnexo(path));
		ByteArrayOutputStream saida = new ByteArrayOutputStream();
		AnexoUtils.obterAnexo(path, saida);
		assertEquals("conteudo", saida.toString("UTF-8"));
		assertTrue(AnexoUtils.removerAnexo(path));
		assertFalse(new File(path).exists());
	}

	@Test
	public void argumentosNulos() throws Exception {
		assertFalse(AnexoUtils.persistirAnexo(null, new ByteArrayInputStream(new byte[0])));
		assertFalse(AnexoUtils.persistirAnexo(new File(pasta.getRoot(), "a").getPath(), null));
		assertNull(AnexoUtils.obterAnexo(null, new ByteArrayOutputStream()));
		assertFalse(AnexoUtils.removerAnexo(null));
	}

	@Test
	public void contentType() throws Exception {
		// Only the text after the last dot counts, and matching is case-sensitive: "PDF" and a
		// name without a dot both fall back to application/octet-stream.
		assertEquals("application/pdf", AnexoUtils.obterContentTypeAnexo("a.b.pdf"));
		assertEquals("text/plain", AnexoUtils.obterContentTypeAnexo("nota.txt"));
		assertEquals("application/octet-stream", AnexoUtils.obterContentTypeAnexo("NOTA.PDF"));
		assertEquals("application/octet-stream", AnexoUtils.obterContentTypeAnexo("LEIAME"));
	}

	@Test
	public void limpaNomeDoArquivo() {
		// The ends are trimmed and accents dropped (ó→o, Ç→C, Ñ→N). Each space or hyphen becomes
		// %, so " - " gives "%%%", while the underscore and dot stay.
		assertEquals("Relatorio%de%Gestao%%%Acao%Orgao%CN%u_1.pdf",
				AnexoUtils.converterCaracteresEspeciais("  Relat\u00f3rio de Gest\u00e3o - A\u00e7\u00e3o \u00d3rg\u00e3o \u00c7\u00d1 \u00fc_1.pdf "));
	}
}
