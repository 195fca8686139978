-- The bundled database. Its file, cut in four, is res/raw/tamil_thirumanthiram1..4:
--   sqlite3 db < tamil_thirumanthiram.sql && split -n 4 -d -a 1 db part
-- with the parts renamed tamil_thirumanthiram1..4. The *_asc columns hold TSCII text.
PRAGMA page_size = 1024;
PRAGMA user_version = 1;
CREATE TABLE tamil_thirumanthiram_category (category_id INTEGER PRIMARY KEY, category_name_asc TEXT);
CREATE TABLE tamil_thirumanthiram_sub_category (sub_category_id INTEGER PRIMARY KEY, category_id INTEGER, sub_category_name_asc TEXT);
CREATE TABLE tamil_thirumanthiram_songs (song_id INTEGER PRIMARY KEY, sub_category_id INTEGER, song_tamil_asc TEXT, song_explanation_tamil_asc TEXT, song_explanation_eng TEXT);

INSERT INTO tamil_thirumanthiram_category VALUES
  (1, 'Payiram'), (2, 'Invocation'), (3, 'First Tantiram'), (4, 'Second Tantiram'),
  (5, 'Third Tantiram'), (6, 'Fourth Tantiram'), (7, 'Fifth Tantiram'), (8, 'Sixth Tantiram'),
  (9, 'Seventh Tantiram'), (10, 'Eighth Tantiram'), (11, 'Ninth Tantiram');

-- Chapters 1 and 2 hold one sub-chapter each, with the id of their chapter; chapters 3 to 11
-- share sub-chapters 3 to 231, the bounds that SongsActivity walks.
INSERT INTO tamil_thirumanthiram_sub_category VALUES (1, 1, 'Payiram'), (2, 2, 'Invocation');
WITH RECURSIVE n(i) AS (SELECT 3 UNION ALL SELECT i + 1 FROM n WHERE i < 231)
INSERT INTO tamil_thirumanthiram_sub_category
  SELECT i, 3 + (i - 3) * 9 / 229, 'Section ' || i FROM n;

-- Two songs in every sub-chapter.
WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 462)
INSERT INTO tamil_thirumanthiram_songs
  SELECT i, (i + 1) / 2,
    'Song ' || (2 - i % 2) || ' of sub-chapter ' || ((i + 1) / 2),
    'Meaning of song ' || (2 - i % 2) || ' of sub-chapter ' || ((i + 1) / 2),
    'Explanation of song ' || (2 - i % 2) || ' of sub-chapter ' || ((i + 1) / 2)
  FROM n;
