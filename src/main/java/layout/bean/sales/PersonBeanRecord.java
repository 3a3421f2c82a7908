package layout.bean.sales;

import manit.Mrecord;

/**
 * Copies a record of the file person@sales into a PersonBean.
 */
public class PersonBeanRecord {
	/**
	 * The keys must match the field names of person@sales exactly.
	 */
	public static PersonBean getPersonBean(Mrecord rec) {
		PersonBean bean = new PersonBean();
		bean.setSalesID(rec.get("salesID"));
		bean.setPersonID(rec.get("personID"));
		bean.setNameID(rec.get("nameID"));
		bean.setHighStrid(rec.get("highStrid"));
		bean.setBranchCode(rec.get("branchCode"));
		return bean;
	}
}
