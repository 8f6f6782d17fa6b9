create table if not exists users (
	user_id integer primary key,
	user_name varchar(20),
	register_date date,
	grade integer,
	gender varchar(2)
);
