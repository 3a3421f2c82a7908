/*
 * Plain holder of five strings for one sales person row, filled field by field by
 * PersonBeanRecord.getPersonBean; it has no name fields, unlike the conference PersonBean of the
 * same simple name, so an import must pick the right one.
 */
package layout.bean.sales;

/**
 * The sales person record (file person@sales).
 */
public class PersonBean {
	private String salesID;
	private String personID;
	private String nameID;
	/**
	 * GetSonGStrid matches person rows on highStrid against the strids that upcode lists under a
	 * G.
	 */
	private String highStrid;
	private String branchCode;
	public String getSalesID() {
		return salesID;
	}
	public void setSalesID(String salesID) {
		this.salesID = salesID;
	}
	public String getPersonID() {
		return personID;
	}
	public void setPersonID(String personID) {
		this.personID = personID;
	}
	public String getNameID() {
		return nameID;
	}
	public void setNameID(String nameID) {
		this.nameID = nameID;
	}
	public String getHighStrid() {
		return highStrid;
	}
	public void setHighStrid(String highStrid) {
		this.highStrid = highStrid;
	}
	public String getBranchCode() {
		return branchCode;
	}
	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}
}
