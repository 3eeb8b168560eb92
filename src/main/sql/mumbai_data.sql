CREATE TABLE db_info (db_version INTEGER);
INSERT INTO db_info VALUES (1);
