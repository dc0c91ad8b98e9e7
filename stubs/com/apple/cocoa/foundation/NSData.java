// Stand-in for Apple's Cocoa-Java NSData, which no registry serves: holds the bytes of a file.
package com.apple.cocoa.foundation;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class NSData {
	byte[] _bytes;

	//	A missing or unreadable file throws
	public NSData(File file) throws IOException {
		_bytes = Files.readAllBytes(file.toPath());
	}
}
