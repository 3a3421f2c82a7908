/*
 * Command-line driver that calls RteConference.execute the way its host does and prints the
 * answer. main turns the command line into Object[]{method, argument, type}; for type I, buildSet
 * packs the values into one InvitationBeanSet. The Result's code is printed first, then each item
 * of a list value goes through show, which picks a printer by the item's runtime class and uses
 * line to join fields with bars.
 */
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

import layout.bean.sales.conference.anniversary.AccompanyBean;
import layout.bean.sales.conference.anniversary.InvitationBean;
import layout.bean.sales.conference.anniversary.InvitationBeanSet;
import layout.bean.sales.conference.anniversary.InvitationResponseBean;
import layout.bean.sales.conference.anniversary.PersonBean;

import manit.rte.Result;

import rte.bl.dataaccess.sales.conference.anniversary.RteConference;

import utility.personnel.support.ZVector;

/**
 * Plays the RTE host's part: builds Object[]{method, argument, type}, calls RteConference.execute
 * and prints the Result's code and each returned item.
 *   RunConference method S value...   the values are the String[] argument
 *   RunConference method I confID guestType guestReferID confirmRequired confirmStatus mobileNo
 *     exportDate [A:accompSeq:accompName:citizenID:mobileNo]... [R:questionSeq:choiceCode]...
 */
public class RunConference {
	public static void main(String[] args) {
		// Needs the method and the type; with exactly two arguments the value list is empty.
		if (args.length < 2) {
			System.out.println("usage: RunConference <method> <S|I> <value>...");
			return;
		}
		String[] values = Arrays.copyOfRange(args, 2, args.length);
		Object argument = args[1].equals("I") ? buildSet(values) : values;
		Result result = new RteConference().execute(new Object[] { args[0], argument, args[1] });
		System.out.println("code: " + result.getCode());
		// A list value is printed item by item; anything else, null included, is printed whole.
		if (result.getValue() instanceof ArrayList) {
			for (Object item : (ArrayList) result.getValue()) {
				show(item);
			}
		} else {
			System.out.println(result.getValue());
		}
	}

	/**
	 * Needs at least seven values: v[0] to v[6] fill the invitation in the order confID,
	 * guestType, guestReferID, confirmRequired, confirmStatus, mobileNo, exportDate. Both child
	 * lists are always set, and are empty when no A or R token follows.
	 */
	static InvitationBeanSet buildSet(String[] v) {
		InvitationBean invitation = new InvitationBean();
		invitation.setConfID(v[0]);
		invitation.setGuestType(v[1]);
		invitation.setGuestReferID(v[2]);
		invitation.setConfirmRequired(v[3]);
		invitation.setConfirmStatus(v[4]);
		invitation.setMobileNo(v[5]);
		invitation.setExportDate(v[6]);
		ArrayList<AccompanyBean> accompany = new ArrayList<AccompanyBean>();
		ArrayList<InvitationResponseBean> responses = new ArrayList<InvitationResponseBean>();
		for (int i = 7; i < v.length; i++) {
			// The limit -1 keeps trailing empty fields, so A:2:x:: splits into five parts and f[4]
			// is an empty mobile number rather than out of range.
			String[] f = v[i].split(":", -1);
			// A token whose first field is neither A nor R is skipped.
			if (f[0].equals("A")) {
				AccompanyBean a = new AccompanyBean();
				// Child rows take the invitation's key from v[0] to v[2]; accompany rows also copy
				// its export date, while response rows carry none.
				a.setConfID(v[0]);
				a.setGuestType(v[1]);
				a.setGuestReferID(v[2]);
				a.setAccompSeq(f[1]);
				a.setAccompName(f[2]);
				a.setCitizenID(f[3]);
				a.setMobileNo(f[4]);
				a.setExportDate(v[6]);
				accompany.add(a);
			} else if (f[0].equals("R")) {
				InvitationResponseBean r = new InvitationResponseBean();
				r.setConfID(v[0]);
				r.setGuestType(v[1]);
				r.setGuestReferID(v[2]);
				r.setQuestionSeq(f[1]);
				r.setChoiceCode(f[2]);
				responses.add(r);
			}
		}
		InvitationBeanSet set = new InvitationBeanSet();
		set.setInvitationBean(invitation);
		set.setAccompanyList(accompany);
		set.setInvitationResponseList(responses);
		return set;
	}

	static void show(Object item) {
		if (item instanceof InvitationBeanSet) {
			InvitationBeanSet set = (InvitationBeanSet) item;
			InvitationBean i = set.getInvitation();
			line("invitation", i.getConfID(), i.getGuestType(), i.getGuestReferID(), i.getConfirmRequired(),
					i.getConfirmStatus(), i.getMobileNo(), i.getExportDate());
			// Only a search attaches a person; a set built by buildSet has none, so no person line
			// is printed for it.
			PersonBean p = set.getPersonBean();
			if (p != null)
				line("person", p.getPersonID(), p.getPreName(), p.getFirstName(), p.getLastName(), p.getBranchCode(),
						p.getHighStrid());
			for (AccompanyBean a : set.getAccompanyList()) {
				line("accompany", a.getAccompSeq(), a.getAccompName(), a.getCitizenID(), a.getMobileNo(), a.getExportDate());
			}
			for (InvitationResponseBean r : set.getInvitationResponseList()) {
				line("response", r.getGuestType(), r.getGuestReferID(), r.getQuestionSeq(), r.getChoiceCode());
			}
		} else if (item instanceof String[]) {
			System.out.println(String.join("|", (String[]) item));
		} else if (item instanceof Vector) {
			ZVector.show((Vector) item);
		} else {
			System.out.println(item);
		}
	}

	/**
	 * Prints the label, a colon, then the parts joined by bars; a null part prints as the word
	 * null.
	 */
	static void line(String label, String... parts) {
		System.out.println(label + ": " + String.join("|", parts));
	}
}
