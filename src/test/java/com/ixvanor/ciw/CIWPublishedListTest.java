/*
 * Checks how iWeb's last export location is read and reported, using a preferences file the tests
 * write themselves. Before each test, user.home is pointed at a temporary folder, so the classes
 * under test find the binary property list written there under Library/Preferences. Each test
 * stores an export-location value and then checks what CIWLastPublished and CIWPublishedList
 * return: the path itself, null once it has been reported or recorded, and null when the file or
 * value cannot be used.
 */
package com.ixvanor.ciw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dd.plist.NSDictionary;
import com.dd.plist.PropertyListParser;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CIWPublishedListTest {
	@Rule
	public TemporaryFolder _home = new TemporaryFolder();
	String _realHome = null;
	File _preferences = null;

	@Before
	public void pointHomeAtTemporaryFolder() {
		// Saved so restoreHome can put it back; otherwise later tests in the same JVM would keep
		// reading the temporary folder.
		_realHome = System.getProperty("user.home");
		System.setProperty("user.home", _home.getRoot().getPath());
		_preferences = new File(_home.getRoot(), "Library/Preferences/com.apple.iWeb.plist");
		// The temporary folder starts empty, so Library/Preferences must exist before a file can
		// be written into it.
		_preferences.getParentFile().mkdirs();
	}

	@After
	public void restoreHome() {
		System.setProperty("user.home", _realHome);
	}

	//	Write a binary preferences file as iWeb does
	void writePreferences(String key, Object value) throws Exception {
		NSDictionary dictionary = new NSDictionary();
		dictionary.put(key, value);
		// Each call writes a new dictionary holding only this key, replacing the whole file, so
		// keys from earlier calls do not survive.
		PropertyListParser.saveAsBinary(dictionary, _preferences);
	}

	@Test
	public void lastExportLocationIsRead() throws Exception {
		writePreferences("BLLastExportLocation", "/Users/me/Sites/Family");

		assertEquals("/Users/me/Sites/Family", new CIWLastPublished().getLastPublishedPath());
		assertEquals("/Users/me/Sites/Family", new CIWPublishedList().getLastPublishSite());
	}

	@Test
	public void newSiteIsReportedOnce() throws Exception {
		writePreferences("BLLastExportLocation", "/Users/me/Sites/Family");
		CIWPublishedList list = new CIWPublishedList();

		assertEquals("/Users/me/Sites/Family", list.newiWebSitePublished());
		assertNull(list.newiWebSitePublished());
		// A fresh instance also returns null, so the test expects a reported path to be remembered
		// beyond the object that reported it.
		assertNull(new CIWPublishedList().newiWebSitePublished());

		writePreferences("BLLastExportLocation", "/Users/me/Sites/Club");
		assertEquals("/Users/me/Sites/Club", new CIWPublishedList().newiWebSitePublished());
	}

	@Test
	public void recordedPathsAreFoundByNewList() throws Exception {
		String[] paths = { "/Volumes/Web/c", "/Volumes/Web/a", "/Volumes/Web/b" };
		CIWPublishedList list = new CIWPublishedList();
		for (String path : paths) {
			list.addPathToPublishedList(path);
		}

		for (String path : paths) {
			writePreferences("BLLastExportLocation", path);
			// Each path was recorded through another instance, so a new list must count it as
			// already published.
			assertNull(new CIWPublishedList().newiWebSitePublished());
		}
	}

	@Test
	public void unreadableLocationGivesNull() throws Exception {
		//	No preferences file
		assertNull(new CIWLastPublished().getLastPublishedPath());
		assertNull(new CIWPublishedList().newiWebSitePublished());

		//	A file that is no property list
		Files.write(_preferences.toPath(), "not a property list".getBytes());
		assertNull(new CIWLastPublished().getLastPublishedPath());

		//	No export location, or one that is not a string
		writePreferences("BLOtherKey", "/Users/me/Sites/Family");
		assertNull(new CIWLastPublished().getLastPublishedPath());
		// Stored as a property-list number rather than a string, which must also give null.
		writePreferences("BLLastExportLocation", 42);
		assertNull(new CIWLastPublished().getLastPublishedPath());
	}
}
