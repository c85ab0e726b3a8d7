// Stand-in for the billing SDK's trial check. The billing service is not rebuilt: it answers
// unpaid, and only a test's own setPaid call changes that.
package com.sincetimes.billing.midp;

import javax.microedition.midlet.MIDlet;

public class TrialOnLaunches
{
	private static boolean paid = false;

	public static boolean checkOnLaunchesBilling(MIDlet midlet)
	{
		return paid;
	}

	// For tests only
	public static void setPaid(boolean isPaid)
	{
		paid = isPaid;
	}
}
