/*
 * Plain holder of six strings for one invited person as a search returns it; RunConference.show
 * prints all six on one line.
 */
package layout.bean.sales.conference.anniversary;

/**
 * The invited person's name, branch and strid, as read from person and name.
 */
public class PersonBean {
	private String personID;
	private String preName;
	/**
	 * For a person found only in oldperson this holds the oldname value, as the branch test
	 * checks.
	 */
	private String firstName;
	private String lastName;
	private String branchCode;
	private String highStrid;
	public String getPersonID() {
		return personID;
	}
	public void setPersonID(String personID) {
		this.personID = personID;
	}
	public String getPreName() {
		return preName;
	}
	public void setPreName(String preName) {
		this.preName = preName;
	}
	public String getFirstName() {
		return firstName;
	}
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	public String getLastName() {
		return lastName;
	}
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
	public String getBranchCode() {
		return branchCode;
	}
	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}
	public String getHighStrid() {
		return highStrid;
	}
	public void setHighStrid(String highStrid) {
		this.highStrid = highStrid;
	}
}
