-- The database behind the connector stand-in, with a few sample rows.
CREATE TABLE banks (code VARCHAR(10) PRIMARY KEY, name VARCHAR(100) NOT NULL);
CREATE TABLE branches (code VARCHAR(10) PRIMARY KEY, name VARCHAR(100) NOT NULL);
CREATE TABLE members (user_id VARCHAR(20) PRIMARY KEY, sacco_no VARCHAR(20) NOT NULL,
  bank_code VARCHAR(10), branch_name VARCHAR(100), account_no VARCHAR(30));
INSERT INTO banks VALUES ('01', 'Alpha Bank'), ('02', 'Beta Bank'), ('03', 'Gamma Bank');
INSERT INTO branches VALUES ('B1', 'Town Branch'), ('B2', 'Market Branch');
INSERT INTO members VALUES ('M001', 'S001', '01', 'Town Branch', '00123456');
