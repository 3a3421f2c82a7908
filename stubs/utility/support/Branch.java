package utility.support;

import manit.Mrecord;

import utility.cfile.CFile;

/**
 * Stand-in for utility's branch lookup: branchName from the record file branch@sales.
 */
public class Branch {
	private static Mrecord branch = null;
	public static String getBranchName(String branchCode) throws Exception {
		if (branch == null)
			branch = CFile.opens("branch@sales");
		return branch.equal(branchCode) ? branch.get("branchName") : "";
	}
}
