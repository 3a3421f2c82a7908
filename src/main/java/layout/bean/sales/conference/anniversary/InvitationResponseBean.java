/*
 * Plain holder of one answer: the invitation's three-part key, the question number and the chosen
 * choice code.
 */
package layout.bean.sales.conference.anniversary;

/**
 * A row of invitation_response: a guest's choice for one question.
 */
public class InvitationResponseBean {
	private String confID;
	private String guestType;
	private String guestReferID;
	/**
	 * Unique within one invitation; two answers to the same question make the save report FALSE.
	 */
	private String questionSeq;
	/**
	 * In the fixture each code is one of question_choice's codes for the same conference and
	 * question.
	 */
	private String choiceCode;
	public String getConfID() {
		return confID;
	}
	public void setConfID(String confID) {
		this.confID = confID;
	}
	public String getGuestType() {
		return guestType;
	}
	public void setGuestType(String guestType) {
		this.guestType = guestType;
	}
	public String getGuestReferID() {
		return guestReferID;
	}
	public void setGuestReferID(String guestReferID) {
		this.guestReferID = guestReferID;
	}
	public String getQuestionSeq() {
		return questionSeq;
	}
	public void setQuestionSeq(String questionSeq) {
		this.questionSeq = questionSeq;
	}
	public String getChoiceCode() {
		return choiceCode;
	}
	public void setChoiceCode(String choiceCode) {
		this.choiceCode = choiceCode;
	}
}
