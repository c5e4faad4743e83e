[
{"q":"Choose the antonym of ABUNDANT","A":"Plentiful","B":"Scarce","C":"Ample","D":"Rich","s":"B"},
{"q":"Choose the antonym of ANCIENT","A":"Old","B":"Antique","C":"Modern","D":"Aged","s":"C"},
{"q":"Choose the antonym of BRAVE","A":"Cowardly","B":"Bold","C":"Daring","D":"Heroic","s":"A"},
{"q":"Choose the antonym of EXPAND","A":"Grow","B":"Swell","C":"Widen","D":"Contract","s":"D"}
]
