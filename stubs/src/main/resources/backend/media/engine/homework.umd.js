// Stand-in for the oral homework courseware's JS engine (project type 3), served by the backend
// stand-in: the app injects it into each courseware page; it only names itself on the page.
window.homeworkEngine = { name: "stand-in" };
