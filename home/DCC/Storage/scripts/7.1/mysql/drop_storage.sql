DROP USER '&user'@'%';
DROP DATABASE &dbname;
