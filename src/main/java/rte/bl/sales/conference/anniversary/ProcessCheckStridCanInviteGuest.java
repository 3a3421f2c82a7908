package rte.bl.sales.conference.anniversary;

/**
 * Held by SearchDataConference; the check itself is SearchDataConference.processCheckStridCanInviteGuest.
 */
public class ProcessCheckStridCanInviteGuest {
	/**
	 * Holds no state and does nothing when constructed.
	 */
	public ProcessCheckStridCanInviteGuest() {
	}
}
