/*
 * Writes and reads a whole text file as UTF-8, each call opening and closing its own stream. Any
 * I/O failure comes back wrapped in an unchecked RuntimeException, so callers declare nothing.
 */
package com.jaldedor.statuebuddha;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;

public class WriteAndReadFileText {

	/**
	 * Replaces the content of the file at path with text.
	 */
	public void writeToFile(String text, String path) {
		try {
			Writer writer = new OutputStreamWriter(new FileOutputStream(path), "UTF-8");
			try {
				writer.write(text);
			} finally {
				// Closing flushes the writer's buffer into the file, and the finally block closes
				// it even when write throws.
				writer.close();
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns the whole content of the file at path.
	 */
	public String readFromFile(String path) {
		StringBuilder text = new StringBuilder();
		try {
			Reader reader = new InputStreamReader(new FileInputStream(path), "UTF-8");
			try {
				char[] buffer = new char[256];
				int count;
				// read gives -1 only at the end of the file, and only the first count chars of
				// each chunk are appended.
				while ((count = reader.read(buffer)) != -1) {
					text.append(buffer, 0, count);
				}
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return text.toString();
	}
}
