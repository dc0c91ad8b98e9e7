/*
 * Reads the user's iWeb preferences property list and returns its BLLastExportLocation string, or
 * null when parsing reports an error or any exception is thrown.
 */
package com.ixvanor.ciw;

import com.apple.cocoa.foundation.NSData;
import com.apple.cocoa.foundation.NSMutableDictionary;
import com.apple.cocoa.foundation.NSPropertyListSerialization;

import java.io.File;

public class CIWLastPublished {

	public String getLastPublishedPath() {

		String returnValue = null;
		try {
			String _propertiesPath = System.getProperty("user.home") + File.separator + "Library" + File.separator + "Preferences" + File.separator
				+ "com.apple.iWeb.plist";	
			
	        NSData data = new NSData(new File(_propertiesPath));
	
	        // Single-element arrays act as out-parameters that propertyListFromData fills with the
	        // parse error message and the detected format.
	        String[] errorString = new String[1];
	        int[] format = new int[1]; 
	        NSMutableDictionary plist = 
	                (NSMutableDictionary) NSPropertyListSerialization.propertyListFromData(data, 0, format, errorString);
         
	        if (errorString[0] != null) {
	            System.out.println(errorString[0]); 
	            return null; 
	        }
	        
	        // A non-String value makes this cast throw, which the catch below turns into null.
	        returnValue = (String) plist.valueForKey("BLLastExportLocation");
	    } catch (Exception e){
	    	e.printStackTrace();
	    	
	    	return null;
	    }
        return returnValue;
	}

}
