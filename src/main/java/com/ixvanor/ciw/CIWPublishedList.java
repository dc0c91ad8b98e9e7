package com.ixvanor.ciw;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Collections;
import java.util.LinkedList;

public class CIWPublishedList {
	String _listPath = null;
	String _listName = null;
	LinkedList _pathsCollection = null;
	
	public CIWPublishedList() {

		_listPath = System.getProperty("user.home") + File.separator + "Library" + File.separator + "Application Support" + File.separator + "Web Echo"
			+ File.separator;
		_listName = "publishedList";
		_pathsCollection = new LinkedList();

		// If reading fails, the list starts empty.
		try { 
			//	Read the previously published paths
			readPublishedPaths();
		}catch (Exception e) { }
	}

	/**
	 * Returns the last exported path only the first time it is seen, and records it. Returns null
	 * if there is no path or it is already listed.
	 */
	public String newiWebSitePublished() {
		//	Get the current published path
		String lastPublish = getLastPublishSite();
		if (lastPublish == null) {
			return null;
		}
		
		//	See if it was previously published
		if (isPreviouslyPublished(lastPublish)) {
			return null;
		}
		
		//	Add the new published path
		addPathToPublishedList(lastPublish);
		
		return lastPublish;
	}

	public String getLastPublishSite() {

		//	Get the Last Published from the iWeb Preference File
		CIWLastPublished lastPub = new CIWLastPublished();
		return lastPub.getLastPublishedPath();
	}

	private boolean isPreviouslyPublished(String path) {

		// The binary search is valid only because the list is re-sorted after every read and every
		// add. A negative result means not found.
		int srchResult = Collections.binarySearch(_pathsCollection, path);

		if (srchResult < 0) {
			return false;
		}
		return true;
	}
	
	public void addPathToPublishedList(String path) {

		//	If this site is not already in the list
		if (! isPreviouslyPublished(path)) {
			//	Add it the the collection and write the collection to the file
			_pathsCollection.add(path);
			//	Keep the collection sorted for the binary search
			Collections.sort(_pathsCollection);
			writePublishedPaths();
		}
	}

	//	Read the published paths from the file
	private void readPublishedPaths() { 

		File cf = new File(_listPath + _listName);

		//	If the file doesn't exist
		if (! cf.exists()) {
			return;
		}

		//	Remove any previous data
		_pathsCollection.clear();

		BufferedReader input = null;

		try {

			// use buffering, reading one line at a time
			// FileReader always assumes default encoding is OK!
			input = new BufferedReader(new FileReader(cf));

			String line = null;

			while ((line = input.readLine()) != null) {

				// Each line is one path. readLine drops the "\r\n" that the writer appends.
				_pathsCollection.add(line);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (input!= null) { 
					input.close();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}

		Collections.sort(_pathsCollection);
	} 

	//	Write the publshed paths to the file
	private void writePublishedPaths() {

		//	Make sure the path to the list file exists
		File listFile = new File(_listPath);

		if (! listFile.exists()) {

			listFile.mkdirs();
		}

		//	Delete the old list file, if it exists
		listFile = new File(_listPath+_listName);
		if (listFile.exists()) {
			// The whole list is rewritten each time, not appended.
			listFile.delete();
		}

		//	Open the list file for writting
		Writer output = null;
		try {
			// use buffering
			output = new BufferedWriter(new FileWriter(listFile));

			// Paths are written in descending order. The order on disk does not matter because
			// reading sorts the list again.
			for (int index = (_pathsCollection.size()-1); index>=0; index--) {
				output.write(_pathsCollection.get(index) + "\r\n");
			}
		}
		catch(IOException ex) {
			ex.printStackTrace();
		}
		finally {

			if (output != null) {

				try {
					output.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
	}
}
