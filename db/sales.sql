-- Sales database: persons and their names, current and old, and the branches.
create table if not exists person (
	salesID varchar(20) primary key, personID varchar(20), nameID varchar(20), highStrid varchar(20),
	branchCode varchar(10));
create table if not exists name (
	nameID varchar(20) primary key, preName varchar(50), firstName varchar(100), lastName varchar(100));
create table if not exists oldperson (
	salesID varchar(20) primary key, personID varchar(20), nameID varchar(20), highStrid varchar(20),
	branchCode varchar(10));
create table if not exists oldname (
	nameID varchar(20) primary key, preName varchar(50), firstName varchar(100), lastName varchar(100));
create table if not exists branch (
	branchCode varchar(10) primary key, branchName varchar(100));
