/*
 * MIDlet entry point. The constructor stores the static instance, makes a splash canvas current,
 * and only then builds the GameCanvas controller. The lifecycle methods do nothing. iOpenUrl
 * passes a URL to platformRequest and ignores any failure.
 */
package Templet;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class T20Schedule extends MIDlet {

	private SplashCanvas canvas;
	GameCanvas controller;
	public static T20Schedule instance;

	public T20Schedule() {

		instance = this;
		canvas = new SplashCanvas(this);
		Display.getDisplay(this).setCurrent(canvas);
		controller = new GameCanvas(this);

	}

	protected void startApp() {

	}

	protected void pauseApp() {

	}

	protected void destroyApp(boolean arg0) {

	}

	public void iOpenUrl(String url) {
		System.out.println("oepn URL" + url);
		try {
			platformRequest(url);
		} catch (Exception e) {
		}
	}

}
