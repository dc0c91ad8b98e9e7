// Stand-in for Apple's Cocoa-Java NSPropertyListSerialization, which no registry serves: hands the parsing on to dd-plist.
package com.apple.cocoa.foundation;

import com.dd.plist.NSDictionary;
import com.dd.plist.NSObject;
import com.dd.plist.PropertyListParser;

public class NSPropertyListSerialization {

	//	Parses a binary or XML property list. A dictionary comes back as an NSMutableDictionary.
	//	On failure the message goes into errorString[0] and null is returned.
	public static Object propertyListFromData(NSData data, int mutabilityOption, int[] format, String[] errorString) {
		try {
			NSObject root = PropertyListParser.parse(data._bytes);
			return root instanceof NSDictionary ? new NSMutableDictionary((NSDictionary) root) : root.toJavaObject();
		} catch (Exception e) {
			errorString[0] = String.valueOf(e.getMessage());
			return null;
		}
	}
}
