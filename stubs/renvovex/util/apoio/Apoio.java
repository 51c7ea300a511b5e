/*
 * Stand-in for Apoio of the maker's util library, which cannot be had here: the one method that
 * AnexoUtils calls.
 */
package renvovex.util.apoio;

import java.io.File;

public class Apoio {
	/**
	 * Troca toda '/' e '\' do caminho pelo separador de arquivos do sistema.
	 */
	public static String substituiFileSepator(String path) {
		return path.replace('/', File.separatorChar).replace('\\', File.separatorChar);
	}
}
