// Stand-in for the Corasa host: the utilities that the plug-in calls.
package com.welrorel.cfdicore;

import java.io.ByteArrayInputStream;
import java.util.Base64;

import javafx.scene.image.Image;
import javafx.scene.image.WritableImage;

public class Util {

	public static Image b64ToImage(String b64) {
		return new Image(new ByteArrayInputStream(Base64.getDecoder().decode(b64)));
	}

	// The host's logo is not at hand: a blank placeholder.
	public static Image getLogoCorasa() {
		return new WritableImage(16, 16);
	}

	// "A12" -> {"A", "12"}: leading letters, trailing digits.
	public static String[] separarSerieFolio(String serieFolio) {
		int i = serieFolio.length();
		while (i > 0 && Character.isDigit(serieFolio.charAt(i - 1))) {
			i--;
		}
		return new String[] { serieFolio.substring(0, i), serieFolio.substring(i) };
	}
}
