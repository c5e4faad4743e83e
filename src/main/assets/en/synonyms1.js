[
{"q":"Choose the synonym of HAPPY","A":"Sad","B":"Angry","C":"Joyful","D":"Tired","s":"C"},
{"q":"Choose the synonym of RAPID","A":"Swift","B":"Slow","C":"Calm","D":"Late","s":"A"},
{"q":"Choose the synonym of VAST","A":"Tiny","B":"Huge","C":"Narrow","D":"Brief","s":"B"},
{"q":"Choose the synonym of ASSIST","A":"Hinder","B":"Ignore","C":"Leave","D":"Help","s":"D"}
]
