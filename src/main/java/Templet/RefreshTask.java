/*
 * Timer task that calls controller.refresh() each time its timer fires.
 */
package Templet;

import java.util.TimerTask;

final class RefreshTask extends TimerTask{

	private GameCanvas controller;
	
	public RefreshTask(GameCanvas controller)
	{
		this.controller=controller;
	}
	

	public final void run() {

		controller.refresh();

	}



}
