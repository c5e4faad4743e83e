[
{"h":"Get Free 3 in 1 Thesaurus Dictionary","u":"com.vd.offlinethesaurus","m":1},
{"h":"(Free) Offline English Dictionary & Thesaurus","u":"com.vd.pocketenglishdictionary","m":1},
{"h":"Offline Hindi English Dictionary (4 in 1)","u":"com.vd.english_hindi_dictionary","m":1},
{"h":"Offline English-French-English Dictionary (4 in 1)","u":"com.vd.englishfrenchdictionary","m":1},
{"h":"Offline English-Spanish-English Dictionary (4 in 1)","u":"com.vd.englishspanishdictionary","m":1},
{"h":"Idioms, Phrases & Proverbs Offline Dictionary","u":"com.vd.idiomphrases","m":1}
]
