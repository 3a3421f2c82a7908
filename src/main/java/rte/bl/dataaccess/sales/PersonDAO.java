/*
 * Looks up one sales person by sales ID through a single shared instance, which opens person@sales
 * on first use and returns a bean copy or null.
 */
package rte.bl.dataaccess.sales;

import layout.bean.sales.PersonBean;
import layout.bean.sales.PersonBeanRecord;

import manit.Mrecord;

import utility.cfile.CFile;

public class PersonDAO {
	static private PersonDAO instance = new PersonDAO();
	private Mrecord person = null;
	private PersonDAO() {
	}
	static public PersonDAO newInstance() {
		return instance;
	}
	private void openFile() throws Exception {
		if (person == null) {
			person = CFile.opens("person@sales");
		}
	}
	public PersonBean getPerson(String salesID) throws Exception  {
		PersonBean thisPersonBean = null;
		openFile();
		// A bean is built only when equal(salesID) reports a match; otherwise null is returned.
		if (person.equal(salesID)) {
			thisPersonBean = PersonBeanRecord.getPersonBean(person.copy());
		}
		return thisPersonBean;
	}
}
