-- Structure database rsale: each strid with the strids of the levels above it and its G's salesID.
create table if not exists upcode (
	strid varchar(20) primary key, ostrid varchar(20), nstrid varchar(20), lstrid varchar(20),
	gstrid varchar(20), dstrid varchar(20), gsalesID varchar(20));
