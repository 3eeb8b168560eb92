/*
 * Plain holder for the fare inputs, all kept as strings: distance, waiting minutes and a night
 * flag read as "true" or "false". Each field stays null until its setter is called.
 */
package com.galralor.mcn.taxi;

public class ModelObject {

	String distanceTravelled;
	String waitingTime;
	String NightTime;


	public String getDistanceTravelled() {
		return distanceTravelled;
	}

	public void setDistanceTravelled(String distanceTravelled) {
		this.distanceTravelled = distanceTravelled;
	}

	public String getWaitingTime() {
		return waitingTime;
	}

	public void setWaitingTime(String waitingTime) {
		this.waitingTime = waitingTime;
	}

	public String getNightTime() {
		return NightTime;
	}

	public void setNightTime(String nightTime) {
		NightTime = nightTime;
	}

}
