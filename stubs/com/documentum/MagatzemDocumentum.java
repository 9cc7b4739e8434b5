/*
 * Stand-in for the Documentum document store, which cannot be reached from here: each document is kept as a file,
 * under its own name, in a folder named after the id it is given.
 */
package com.documentum;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.UUID;

public class MagatzemDocumentum {

	private final File carpeta;

	public MagatzemDocumentum(final String carpeta) {
		this.carpeta = new File(carpeta);
	}

	public String desar(final String nom, final byte[] contingut) throws IOException {
		final String id = UUID.randomUUID().toString();
		final File document = new File(new File(this.carpeta, id), nom);
		document.getParentFile().mkdirs();
		Files.write(document.toPath(), contingut);
		return id;
	}

	public File obtenir(final String id) {
		final File[] fitxers = new File(this.carpeta, "" + id).listFiles();
		return fitxers == null || fitxers.length == 0 ? null : fitxers[0];
	}
}
