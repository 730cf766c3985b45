/*
 * Holds an avatar's stored file value and its id. getUri turns the stored value into a full
 * download URL with a URL-encoded api_key query parameter. It returns null when the value is null
 * or encoding fails.
 */
package com.jaldavan.almedan.data.model;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Avatar{

	private String uri;
	private String id;

	public Avatar(String uri, String id) {
		this.uri = uri;
		this.id = id;
	}

	public String getUri() {
		if (this.uri != null) {
			try {
				return "https://api.example/api/files/"+ uri + "?api_key=" + URLEncoder.encode("YOUR_API_KEY", Constant.UTF8);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
