-- Conference database commap: the invitations, their accompanying guests and answers.
create table if not exists invitation (
	confID varchar(10), guestType varchar(2), guestReferID varchar(20), confirmRequired varchar(2),
	confirmStatus varchar(2), mobileNo varchar(20), exportDate varchar(20),
	primary key (confID, guestType, guestReferID));
create table if not exists accompany (
	confID varchar(10), guestType varchar(2), guestReferID varchar(20), accompSeq varchar(5),
	accompName varchar(200), citizenID varchar(20), mobileNo varchar(20), exportDate varchar(20),
	primary key (confID, guestType, guestReferID, accompSeq));
create table if not exists invitation_response (
	confID varchar(10), guestType varchar(2), guestReferID varchar(20), questionSeq varchar(5),
	choiceCode varchar(5),
	primary key (confID, guestType, guestReferID, questionSeq));
create table if not exists question_choice (
	confID varchar(10), questionSeq varchar(5), choiceCode varchar(5), choiceDescription varchar(200),
	primary key (confID, questionSeq, choiceCode));
