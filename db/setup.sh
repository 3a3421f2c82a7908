#!/bin/sh
# Creates the databases commap, sales and rsale where they are missing and loads their schema.
# Safe to run again. PGHOST, PGPORT and PGUSER may point it elsewhere.
set -e
cd "$(dirname "$0")"
export PGHOST="${PGHOST:-127.0.0.1}" PGPORT="${PGPORT:-5432}" PGUSER="${PGUSER:-postgres}"
export PGOPTIONS="-c client_min_messages=warning"
for db in commap sales rsale; do
	if [ -z "$(psql -d postgres -Atc "select 1 from pg_database where datname = '$db'")" ]; then
		psql -d postgres -qc "create database $db"
	fi
	psql -d "$db" -q -v ON_ERROR_STOP=1 -f "$db.sql"
done
