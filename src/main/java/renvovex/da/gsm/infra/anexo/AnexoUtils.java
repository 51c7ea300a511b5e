/*
 * Stores, reads back, deletes and sizes attachment files on disk, and derives a file extension, a
 * MIME type and an accent-free, sanitized name for them. Stream copies run in 1024-byte chunks,
 * and both copy methods close the stream handed in, so callers must not reuse it.
 * obterContentTypeAnexo works through getExtensaoArquivo and a lookup map built from the EXT_ and
 * MIME_TYPE_ constants.
 */
package renvovex.da.gsm.infra.anexo;

import renvovex.util.apoio.Apoio;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AnexoUtils implements Serializable {
	private static final String EXT_HTML = "html";
	private static final String EXT_PDF = "pdf";
	private static final String EXT_TXT = "txt";
	private static final String EXT_PPT = "ppt";
	private static final String EXT_ZIP = "zip";
	private static final String EXT_RAR = "rar";
	private static final String EXT_GIF = "gif";
		
	private static final String MIME_TYPE_HTML = "text/html";
	private static final String MIME_TYPE_PDF = "application/pdf";
	private static final String MIME_TYPE_TXT = "text/plain";
	private static final String MIME_TYPE_PPT = "application/vnd.ms-powerpoint";
	private static final String MIME_TYPE_ZIP = "application/zip";
	private static final String MIME_TYPE_GIF = "image/gif";
	private static final String MIME_TYPE_BINARY = "application/octet-stream";
	

	/**
	 * Copies the whole input stream into a file at the given path, creating or truncating it, and
	 * closes both streams even if a read or write fails; returns false without touching anything
	 * when either argument is null.
	 */
	public static boolean persistirAnexo(String pathDestinoAnexo, InputStream inputStream ) throws Exception {
     	if( pathDestinoAnexo != null && inputStream != null ) {
			pathDestinoAnexo = Apoio.substituiFileSepator( pathDestinoAnexo );
			
	    	File arquivo = new File(pathDestinoAnexo);
	    	
			BufferedInputStream input = new BufferedInputStream(inputStream);
			BufferedOutputStream output = new BufferedOutputStream(new FileOutputStream(arquivo));
			
			byte[] buffer = new byte[1024];
			int count=0;
			try {
		        while ((count = input.read(buffer)) != -1) {
		        	output.write(buffer,0,count);
		        }
		        output.flush();
			} finally {
				input.close();
				output.close();
			}
	        
	        return true;
		} else {
	    	return false;
	    }
	}
	
    
    /**
     * Writes the file's bytes to the given stream, then flushes and closes it and returns that
     * same, now closed, stream; null comes back when either argument is null.
     */
    public static OutputStream obterAnexo(String pathOrigemAnexo,  OutputStream outputStream) throws Exception {    
        if ( pathOrigemAnexo != null && outputStream != null ) {
        	File arquivo = new File(pathOrigemAnexo);
        	
			FileInputStream input = new FileInputStream(arquivo);
			
			byte[] buffer = new byte[1024];
			int count=0;
			try {
		        while ((count = input.read(buffer)) != -1) {
		        	outputStream.write(buffer,0,count);
		        }
			} finally {
				input.close();
			}
	        outputStream.flush();
	        outputStream.close();
	        
	        return outputStream;
        } else {
        	return null;
        }
    }    

    /**
     * Returns File.delete's result, so a missing file or a failed delete gives false, as does a
     * null path.
     */
    public static boolean removerAnexo( String pathAnexo ) {
		if( pathAnexo != null ) {
			File file = new File( pathAnexo );
			return file.delete();
		} else {
			return false;
		}
    }
    
    
	/**
	 * Trims and strips accents, then replaces each character that is neither a letter, a digit,
	 * an underscore nor a dot with "%"; null is returned unchanged.
	 */
	public static String converterCaracteresEspeciais(String texto) {
		if (texto != null){
		texto = removerAcentos(texto.trim());

			Pattern pattern = Pattern.compile("[\\W&&[^\\.]]");
			Matcher matcher = pattern.matcher(texto);

			return matcher.replaceAll("%");
		} else
			return texto;
	}
	
	/**
	 * The two strings are parallel: each character of the first is replaced throughout by the
	 * character at the same index of the second, so both must keep the same length (52 here). Null
	 * is returned unchanged.
	 */
	public static String removerAcentos(String texto) {
		String strComAcentos = "\u00c0\u00c1\u00c2\u00c3\u00c4\u00c5\u00e0\u00e1\u00e2\u00e3\u00e4\u00c8\u00c9\u00ca\u00cb\u00e8\u00e9\u00ea\u00eb\u00cc\u00cd\u00ce\u00cf\u00ec\u00ed\u00ee\u00ef\u00d2\u00d3\u00d4\u00d5\u00d6\u00f2\u00f3\u00f4\u00f5\u00f6\u00d9\u00da\u00db\u00dc\u00f9\u00fa\u00fb\u00fc\u00dd\u00fd\u00ff\u00c7\u00e7\u00f1\u00d1";
		String strSemAcentos = "AAAAAAaaaaaEEEEeeeeIIIIiiiiOOOOOoooooUUUUuuuuYyyCcnN";

		if (texto != null) {
			for (int i = 0; i < strComAcentos.length(); i++) {
				texto = texto.replace(strComAcentos.charAt(i), strSemAcentos
						.charAt(i));
			}
			return texto;
		} else
			return texto;
	}
	
	/**
	 * File.length gives 0 for a file that does not exist, so a missing file and a null path both
	 * yield 0.
	 */
	public static long obterTamanhoAnexo(String path) {
    	if (path != null) {
			File file = new File(path);
			return file.length();
		} else {
			return 0L;
		}
    }
	
	/**
	 * Lookup uses the exact, case-sensitive extension, so "PDF" or an unknown extension falls back
	 * to application/octet-stream; a path with no dot is looked up as a whole.
	 */
	public static String obterContentTypeAnexo(String path) throws Exception {
		String contentType;
		String ext = getExtensaoArquivo(path);
		if (ext != null) {
			contentType = (String)getListaContentType().get(ext);
			if(contentType != null)
				return contentType;
			else
				return MIME_TYPE_BINARY;
		} else {
			return MIME_TYPE_BINARY;
		}
	}
	
	/**
	 * Splits on dots and returns the last piece: "docs/a.b.pdf" gives "pdf". With no dot the first
	 * piece equals the path, so the whole path is returned; null returns null.
	 */
	public static String getExtensaoArquivo(String path) throws Exception {
		if (path != null) {
			String[] splitNomeArquivo = path.split("\\.");
			if( splitNomeArquivo.length != 0 && !splitNomeArquivo[0].equals( path ) )
				return splitNomeArquivo[splitNomeArquivo.length-1];
			else
				return path; 
		} else {
			return path;
		}
	}
	/**
	 * A new map is built on each call; rar maps to the generic binary type.
	 */
	private static Map getListaContentType() {
    	Map listaTypes = new HashMap();
    	listaTypes.put(EXT_HTML, MIME_TYPE_HTML);
    	listaTypes.put(EXT_PDF, MIME_TYPE_PDF);
    	listaTypes.put(EXT_GIF, MIME_TYPE_GIF);
    	listaTypes.put(EXT_PPT, MIME_TYPE_PPT);
    	listaTypes.put(EXT_TXT, MIME_TYPE_TXT);
    	listaTypes.put(EXT_ZIP, MIME_TYPE_ZIP);
    	listaTypes.put(EXT_RAR, MIME_TYPE_BINARY);
		return listaTypes;
	}
}
