CREATE DATABASE &dbname;
CREATE USER '&user'@'%' IDENTIFIED BY '&password';
GRANT ALL PRIVILEGES ON &dbname.* TO '&user'@'%';
