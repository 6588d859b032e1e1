
9brplay: the first task, pushed by the app-server stand-in48px#FFFFFF"#000000