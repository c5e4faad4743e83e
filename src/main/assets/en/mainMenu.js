{"menu":[
{"str":"Antonyms Test 1","url":"antonyms1.js"},
{"str":"Synonyms Test 1","url":"synonyms1.js"}
]}
