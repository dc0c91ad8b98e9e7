package com.ixvanor.ciw.example;

import com.ixvanor.ciw.CIWPublishedList;

// Does the app's part: asks about the current user's last iWeb export
public class CIWExample {

	public static void main(String[] args) {
		CIWPublishedList list = new CIWPublishedList();
		System.out.println("Last published site: " + list.getLastPublishSite());
		System.out.println("Newly published site: " + list.newiWebSitePublished());
	}
}
