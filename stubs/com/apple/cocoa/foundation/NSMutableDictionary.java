// Stand-in for Apple's Cocoa-Java NSMutableDictionary, which no registry serves: wraps a dictionary parsed by dd-plist.
package com.apple.cocoa.foundation;

public class NSMutableDictionary {
	com.dd.plist.NSDictionary _dictionary;

	NSMutableDictionary(com.dd.plist.NSDictionary dictionary) {
		_dictionary = dictionary;
	}

	//	The value under the key as a plain Java object (a string as String), or null when the key is missing
	public Object valueForKey(String key) {
		com.dd.plist.NSObject value = _dictionary.get(key);
		return value == null ? null : value.toJavaObject();
	}
}
